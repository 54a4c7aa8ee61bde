// Stand-in for the full line plug-in's service scope, bound to a project.
package org.jetbrains.completion.full.line.services

import com.intellij.openapi.project.Project

data class FullLineServiceScope(val project: Project) {
  companion object {
    fun fullLineProjectScope(project: Project) = FullLineServiceScope(project)
  }
}
