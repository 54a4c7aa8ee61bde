// Stand-in for the IDE platform's PlatformUtils: the IDE is told by the idea.platform.prefix system property.
package com.intellij.util

object PlatformUtils {
  fun isGoIde() = System.getProperty("idea.platform.prefix") == "GoLand"
}
