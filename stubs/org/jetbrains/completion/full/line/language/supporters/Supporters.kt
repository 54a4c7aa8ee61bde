// Stand-in for the full line plug-in's language supporter and settings; null is the host's default.
package org.jetbrains.completion.full.line.language.supporters

import com.intellij.ml.inline.completion.features.autoimport.ImportFixer
import com.intellij.ml.inline.completion.features.correctness.SuggestionEnricherBase
import com.intellij.ml.inline.completion.impl.kit.MLCompletionMultilineSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.ml.inline.completion.impl.kit.MultilinePolicyType
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import com.intellij.ml.inline.completion.impl.relevance.RelevanceModelService
import org.jetbrains.completion.full.line.language.CodeFormatter
import org.jetbrains.completion.full.line.language.LangState
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.formatters.TextFormatter

abstract class BaseFullLineLanguageSupporter {
  abstract val showInSettings: Boolean
  abstract val langState: LangState
  abstract val defaultModelSettings: ModelSettings
  abstract val defaultLanguageSettings: FullLineLanguageSettings
  abstract val filterModelService: RelevanceModelService
  abstract val formatterFactory: (TextFormatter) -> CodeFormatter
  abstract val importFixer: ImportFixer
  abstract val suggestionEnricher: SuggestionEnricherBase
  abstract val shouldRefreshModelOnStartup: Boolean
  abstract val stringLiteralSupporter: MLCompletionStringLiteralSupporter
  abstract val multilineSupporter: MLCompletionMultilineSupporter
}

data class FullLineLanguageSettings(
  var filterModelState: FilterModelState,
  val inlineDebouncePolicy: InlineDebouncePolicy = InlineDebouncePolicy(),
  var multilinePolicy: MultilinePolicyType? = null,
  var formatterType: FormatterType? = null,
  var multilinePostProcessorType: MultilinePostProcessorType? = null,
)

data class InlineDebouncePolicy(var delayBeforeInvocationMs: Int? = null, var minTimeToShowMs: Int? = null)

enum class FormatterType { Indents }

enum class MultilinePostProcessorType { Empty }
