// Stand-in for the IDE platform's PsiFilter: its visitor walks a file and collects every element of the class.
package com.intellij.psi.util

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiElementVisitor

class PsiFilter<T : PsiElement>(private val filter: Class<T>) {

  fun createVisitor(result: MutableList<T>) = PsiElementVisitor { collect(it, result) }

  private fun collect(element: PsiElement, result: MutableList<T>) {
    if (filter.isInstance(element)) result += filter.cast(element)
    element.children.forEach { collect(it, result) }
  }
}
