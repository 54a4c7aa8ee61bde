package com.intellij.fullLine.go

import com.goide.psi.GoImportDeclaration
import com.intellij.psi.PsiFile
import com.intellij.psi.util.PsiFilter
import org.jetbrains.completion.full.line.language.CodeFormatter
import org.jetbrains.completion.full.line.language.formatters.DefaultCodeFormatter
import org.jetbrains.completion.full.line.language.formatters.TextFormatter

class GoCodeFormatter(override val textFormatter: TextFormatter) : DefaultCodeFormatter() {

  override fun importElements(file: PsiFile): List<CodeFormatter.ImportElement> {
    val refs = mutableListOf<GoImportDeclaration>()
    PsiFilter(GoImportDeclaration::class.java).createVisitor(refs).visitFile(file)

    // Declarations without parentheses hold a single import; grouped ones are expanded into their specs
    val (singlePackageDirective, multiPackageDirective) = refs.partition { it.lparen == null && it.rparen == null }

    return singlePackageDirective.asImportElements() + multiPackageDirective.flatMap { it.importSpecList }.asImportElements()
  }
}
