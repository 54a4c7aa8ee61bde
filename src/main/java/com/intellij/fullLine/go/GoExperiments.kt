/*
 * Defines the Go completion experiment variants, each with a numeric id and two setup hooks. One
 * hook adjusts ModelSettings, such as the native bundle version, FIM mode and lines to skip. The
 * other adjusts FullLineLanguageSettings, such as filter model state, debounce timing, multiline
 * policy, formatter type and multiline post-processor. Every constant inherits the shared go
 * target language id.
 */
package com.intellij.fullLine.go

import com.intellij.ml.inline.completion.impl.kit.MultilinePolicyType
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import org.jetbrains.completion.full.line.experiments.FullLineExperiment
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.supporters.FormatterType
import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings
import org.jetbrains.completion.full.line.language.supporters.MultilinePostProcessorType

/**
 * fullLineEnabled defaults to true, and no constant below passes a value for it, so every variant
 * has it set to true.
 */
internal enum class GoExperiments(
  override val id: Int,
  override val fullLineEnabled: Boolean = true
) : FullLineExperiment {
  /**
   * The three debounce variants share the 0.1.41 bundle and a silent filter model and differ only
   * in timing: a 0 ms delay, a 50 ms delay, or a 50 ms delay plus a 150 ms minimum display time.
   */
  FullLineGo400MDebounce0(54) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.41-native-llama-bundle"
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.Silent
      inlineDebouncePolicy.delayBeforeInvocationMs = 0
    }
  },

  FullLineGo400MDebounce50(60) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.41-native-llama-bundle"
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.Silent
      inlineDebouncePolicy.delayBeforeInvocationMs = 50
    }
  },

  FullLineGo400MDebounce50MinTime150(66) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.41-native-llama-bundle"
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.Silent
      inlineDebouncePolicy.delayBeforeInvocationMs = 50
      // This minimum display time is the only difference from FullLineGo400MDebounce50.
      inlineDebouncePolicy.minTimeToShowMs = 150
    }
  },

  /**
   * Multiline variants use the SUITABLE multiline policy with the Indents formatter and the Empty
   * post-processor, and they differ only in filter model state and bundle version; this one keeps
   * the filter model silent.
   */
  FullLineGoMultiline(95) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.40-native-llama-bundle"
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.Silent
      multilinePolicy = MultilinePolicyType.SUITABLE
      formatterType = FormatterType.Indents
      multilinePostProcessorType = MultilinePostProcessorType.Empty
    }
  },

  /**
   * Same settings as FullLineGoMultilineFilterModel except that it pins the older 0.1.30 bundle
   * instead of 0.1.40.
   */
  FullLineGoMultilineFilterModel243(104) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.30-native-llama-bundle"
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.UseDefault
      multilinePolicy = MultilinePolicyType.SUITABLE
      formatterType = FormatterType.Indents
      multilinePostProcessorType = MultilinePostProcessorType.Empty
    }
  },

  /**
   * Uses the default filter model with the 0.1.40 bundle and the multiline settings shared by the
   * other multiline variants.
   */
  FullLineGoMultilineFilterModel(129) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.40-native-llama-bundle"
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.UseDefault
      multilinePolicy = MultilinePolicyType.SUITABLE
      formatterType = FormatterType.Indents
      multilinePostProcessorType = MultilinePostProcessorType.Empty
    }
  },

  /**
   * Differs from FullLineGoMultilineFilterModel only in selecting the version 2 filter model.
   */
  FullLineGoMultilineFilterModelV2(130) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.40-native-llama-bundle"
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.UseVersion2
      multilinePolicy = MultilinePolicyType.SUITABLE
      formatterType = FormatterType.Indents
      multilinePostProcessorType = MultilinePostProcessorType.Empty
    }
  },

  /**
   * FIM variants switch on fimModel with the 0.1.42 bundle and set nLinesToSkip to 5; this one
   * changes nothing else in the language settings apart from a silent filter model.
   */
  FullLineGoFimSkipLines5(148) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.42-native-llama-bundle"
      fimModel = true
      fimSettings.nLinesToSkip = 5
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.Silent
    }
  },

  /**
   * Combines the FIM model settings of FullLineGoFimSkipLines5 with the multiline language
   * settings used by the other multiline variants.
   */
  FullLineGoMultilineFimSkipLines5(149) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.42-native-llama-bundle"
      fimModel = true
      fimSettings.nLinesToSkip = 5
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.Silent
      multilinePolicy = MultilinePolicyType.SUITABLE
      formatterType = FormatterType.Indents
      multilinePostProcessorType = MultilinePostProcessorType.Empty
    }
  },

  /**
   * Keeps the Indents formatter and Empty post-processor of the multiline variants but sets the
   * multiline policy to DISABLED, with the default filter model.
   */
  FullLineGoIndentsFilterModel(157) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.40-native-llama-bundle"
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.UseDefault
      multilinePolicy = MultilinePolicyType.DISABLED
      formatterType = FormatterType.Indents
      multilinePostProcessorType = MultilinePostProcessorType.Empty
    }
  },

  /**
   * Same FIM model setup as FullLineGoFimSkipLines5, but with the default filter model instead of
   * a silent one.
   */
  FullLineGoFimSkipLines5FilterModel(174) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.42-native-llama-bundle"
      fimModel = true
      fimSettings.nLinesToSkip = 5
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.UseDefault
    }
  },

  /**
   * Uses the version 2 filter model; GoExperimentConnector offers this variant next to the default
   * control group.
   */
  FullLineGoFimSkipLines5FilterModelV2(175) {
    override fun ModelSettings.modelSettingsSetup() {
      nativeLLaMAVersion = "0.1.42-native-llama-bundle"
      fimModel = true
      fimSettings.nLinesToSkip = 5
    }

    override fun FullLineLanguageSettings.languageSettingsSetup() {
      filterModelState = FilterModelState.UseVersion2
    }
  };

  /**
   * Declared once on the enum, so each constant carries the go language id without setting it
   * itself.
   */
  override val targetLanguageId: String? = "go"
}
