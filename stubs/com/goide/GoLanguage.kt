// Stand-in for the Go plug-in's language.
package com.goide

import com.intellij.lang.Language

class GoLanguage private constructor() : Language("go") {
  companion object {
    val INSTANCE = GoLanguage()
  }
}
