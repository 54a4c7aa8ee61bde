/*
 * Registers Go with the full-line completion framework. It supplies default model and language
 * settings and creates the Go-specific formatter, filter model service, import fixer, suggestion
 * enricher and multiline supporter. Most of these are created lazily on first access. The filter
 * model service depends on the default language settings, and the enricher depends on the
 * string-literal supporter.
 */
package com.intellij.fullLine.go

import com.goide.GoLanguage
import com.intellij.fullLine.go.relevance.models.GoInlineFilterModelService
import com.intellij.ml.inline.completion.features.autoimport.ImportFixer
import com.intellij.ml.inline.completion.features.correctness.SuggestionEnricherBase
import com.intellij.ml.inline.completion.go.GoImportFixer
import com.intellij.ml.inline.completion.go.GoMultilineSupporter
import com.intellij.ml.inline.completion.go.GoSuggestionEnricher
import com.intellij.ml.inline.completion.impl.kit.MLCompletionMultilineSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import com.intellij.ml.inline.completion.impl.relevance.RelevanceModelService
import com.intellij.util.PlatformUtils
import org.jetbrains.completion.full.line.language.CodeFormatter
import org.jetbrains.completion.full.line.language.LangState
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.RAGSettings
import org.jetbrains.completion.full.line.language.formatters.TextFormatter
import org.jetbrains.completion.full.line.language.supporters.BaseFullLineLanguageSupporter
import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings
import org.jetbrains.completion.full.line.services.FullLineServiceScope

class GoFullLineSupporter : BaseFullLineLanguageSupporter() {

  override val showInSettings = true

  override val langState = LangState(true)

  override val defaultModelSettings = ModelSettings(
    targetLanguage = GoLanguage.INSTANCE,
    nativeLLaMAVersion = "0.1.39-native-llama-bundle",
    ragEnabled = true,
    ragSettings = RAGSettings(enabled = false, useInFim = true),
  )

  override val defaultLanguageSettings = FullLineLanguageSettings(
    filterModelState = FilterModelState.UseDefault
  )

  override val filterModelService: RelevanceModelService by lazy {
    // Takes its filter state from defaultLanguageSettings, which is UseDefault as set just above.
    GoInlineFilterModelService(defaultLanguageSettings.filterModelState)
  }

  override val formatterFactory: (TextFormatter) -> CodeFormatter = { textFormatter: TextFormatter -> GoCodeFormatter(textFormatter) }

  override val importFixer: ImportFixer by lazy {
    // The fixer receives a lambda that maps its argument to the full-line project scope.
    GoImportFixer { FullLineServiceScope.fullLineProjectScope(it) }
  }

  override val suggestionEnricher: SuggestionEnricherBase by lazy {
    // Being lazy, this runs after stringLiteralSupporter, declared below, has been initialized; an
    // eager initializer here would read that property before its initializer had run.
    GoSuggestionEnricher(stringLiteralSupporter)
  }

  /**
   * True only when running inside the Go IDE.
   */
  override val shouldRefreshModelOnStartup = PlatformUtils.isGoIde()

  override val stringLiteralSupporter: MLCompletionStringLiteralSupporter = MLCompletionStringLiteralSupporter.EMPTY

  override val multilineSupporter: MLCompletionMultilineSupporter by lazy {
    GoMultilineSupporter()
  }
}
