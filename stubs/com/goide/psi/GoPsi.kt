// Stand-in for the Go plug-in's PSI: a Go file parsed from source text into its import declarations and specs.
package com.goide.psi

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

class GoImportSpec(text: String) : PsiElement(text)

class GoImportDeclaration(text: String, val lparen: PsiElement?, val rparen: PsiElement?, val importSpecList: List<GoImportSpec>) :
  PsiElement(text, listOfNotNull(lparen) + importSpecList + listOfNotNull(rparen))

class GoFile(text: String) : PsiFile(text, importDeclarations(text))

/**
 * In this stub, imports come from a regex over raw text, while the Go plug-in builds GoFile with
 * its parser.
 */
private val importDeclaration = Regex("""^import\s*(?:\(([^)]*)\)|((?:[\w.]+\s+)?"[^"]*"))""", RegexOption.MULTILINE)

private fun importDeclarations(text: String) = importDeclaration.findAll(text).map { match ->
  val (group, single) = match.destructured
  if (single.isNotEmpty()) GoImportDeclaration(match.value, null, null, listOf(GoImportSpec(single)))
  else GoImportDeclaration(match.value, PsiElement("("), PsiElement(")"),
    group.lines().map { it.substringBefore("//").trim() }.filter(String::isNotEmpty).map(::GoImportSpec))
}.toList()
