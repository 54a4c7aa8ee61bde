// Stand-in for the IDE platform's PSI: elements with their source text and children, a file, a file visitor.
package com.intellij.psi

open class PsiElement(val text: String, val children: List<PsiElement> = emptyList())

open class PsiFile(text: String, children: List<PsiElement>) : PsiElement(text, children)

fun interface PsiElementVisitor {
  fun visitFile(file: PsiFile)
}
