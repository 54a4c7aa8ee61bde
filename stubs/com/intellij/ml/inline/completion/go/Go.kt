// Stand-in for the inline completion plug-in's Go parts; they keep what they are given.
package com.intellij.ml.inline.completion.go

import com.intellij.ml.inline.completion.features.autoimport.ImportFixer
import com.intellij.ml.inline.completion.features.correctness.SuggestionEnricherBase
import com.intellij.ml.inline.completion.impl.kit.MLCompletionMultilineSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.openapi.project.Project

class GoImportFixer(val projectScope: (Project) -> Any) : ImportFixer

class GoSuggestionEnricher(val stringLiteralSupporter: MLCompletionStringLiteralSupporter) : SuggestionEnricherBase()

class GoMultilineSupporter : MLCompletionMultilineSupporter
