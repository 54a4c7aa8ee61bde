/*
 * Collects a Go file's import declarations and turns them into import elements for the completion
 * formatter. An ungrouped declaration becomes one element, and a parenthesised group becomes one
 * element per spec.
 */
package com.intellij.fullLine.go

import com.goide.psi.GoImportDeclaration
import com.intellij.psi.PsiFile
import com.intellij.psi.util.PsiFilter
import org.jetbrains.completion.full.line.language.CodeFormatter
import org.jetbrains.completion.full.line.language.formatters.DefaultCodeFormatter
import org.jetbrains.completion.full.line.language.formatters.TextFormatter

class GoCodeFormatter(override val textFormatter: TextFormatter) : DefaultCodeFormatter() {

  override fun importElements(file: PsiFile): List<CodeFormatter.ImportElement> {
    val declarations = mutableListOf<GoImportDeclaration>()
    PsiFilter(GoImportDeclaration::class.java).createVisitor(declarations).visitFile(file)

    // Declarations without parentheses hold a single import; grouped ones are expanded into their specs
    val (singleImports, groupedImports) = declarations.partition { it.lparen == null && it.rparen == null }

    // Ungrouped declarations come first and grouped specs after them, so the result does not
    // follow source order when the two kinds are interleaved.
    return singleImports.asImportElements() + groupedImports.flatMap { it.importSpecList }.asImportElements()
  }
}
