// Stand-in for the inline completion plug-in's multiline and string literal supporters.
package com.intellij.ml.inline.completion.impl.kit

enum class MultilinePolicyType { SUITABLE, DISABLED }

interface MLCompletionMultilineSupporter

interface MLCompletionStringLiteralSupporter {
  companion object {
    val EMPTY = object : MLCompletionStringLiteralSupporter {}
  }
}
