/*
 * Checks the Go supporter that the plug-in descriptor registers, building each instance through
 * registered so that every test gets its own object. The tests cover the default settings and how
 * the filter model provider follows the language settings, the formatter's listing of imports, the
 * Go parts the supporter hands over, and the startup refresh that happens only in GoLand. They
 * also cover the single release from the experiment connector, whose V2 group rewrites the
 * settings in place. The platform prefix test sets a JVM-wide system property, so it clears that
 * property in a finally block.
 */
package com.intellij.fullLine.go

import com.goide.GoLanguage
import com.goide.psi.GoFile
import com.intellij.fullLine.go.relevance.models.GoInlineFilterModelProvider
import com.intellij.fullLine.go.relevance.models.GoInlineFilterModelProviderV2
import com.intellij.ml.inline.completion.go.GoImportFixer
import com.intellij.ml.inline.completion.go.GoMultilineSupporter
import com.intellij.ml.inline.completion.go.GoSuggestionEnricher
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.ml.inline.completion.impl.relevance.FilterModelService
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import com.intellij.openapi.project.Project
import example.registered
import org.jetbrains.completion.full.line.experiments.CommonExperiments
import org.jetbrains.completion.full.line.experiments.FullLineExperimentConnector
import org.jetbrains.completion.full.line.language.LangState
import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.RAGSettings
import org.jetbrains.completion.full.line.language.formatters.TextFormatter
import org.jetbrains.completion.full.line.services.FullLineServiceScope
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class GoFullLineSupporterTest {

  /**
   * Each call reflectively builds a new supporter instance from the descriptor entry.
   */
  private fun supporter() = registered("languageSupporter") as GoFullLineSupporter

  /**
   * The service is typed as RelevanceModelService, and the cast reaches the provider it currently
   * selects.
   */
  private fun GoFullLineSupporter.provider() = (filterModelService as FilterModelService).modelProvider

  @Test
  fun `defaults are Go's and the filter model follows its state`() {
    val supporter = supporter()
    // ModelSettings is a data class, so equality covers every field, including the defaults:
    // fimModel false and FimSettings with 0 lines to skip. In other words, FIM is off by default.
    assertEquals(ModelSettings(GoLanguage.INSTANCE, "0.1.39-native-llama-bundle", true, RAGSettings(enabled = false, useInFim = true)),
                 supporter.defaultModelSettings)
    assertEquals(FilterModelState.UseDefault, supporter.defaultLanguageSettings.filterModelState)
    assertTrue(supporter.showInSettings)
    assertEquals(LangState(true), supporter.langState)
    assertSame(MLCompletionStringLiteralSupporter.EMPTY, supporter.stringLiteralSupporter)
    assertInstanceOf(GoInlineFilterModelProvider::class.java, supporter.provider())
    // apply sets Silent on a second instance before the provider is read, and that instance still
    // yields the first provider.
    val silent = supporter().apply { defaultLanguageSettings.filterModelState = FilterModelState.Silent }
    assertInstanceOf(GoInlineFilterModelProvider::class.java, silent.provider())
  }

  @Test
  fun `imports are listed by single declaration and by grouped spec`() {
    val formatter = supporter().formatterFactory(object : TextFormatter {})
    // The source holds a single import of fmt, a group with os, a blank line and an aliased
    // strings import with a trailing comment, and an empty group. The expected list takes the
    // whole single declaration text, each grouped spec without its comment, and nothing for the
    // empty group.
    val file = GoFile("package main\n\nimport \"fmt\"\n\nimport (\n\t\"os\"\n\n\tstr \"strings\" // alias\n)\n\nimport ()\n\nfunc main() {}\n")
    assertEquals(listOf("import \"fmt\"", "\"os\"", "str \"strings\""), formatter.importElements(file).map { it.text })
    // A file with no imports gives an empty list rather than failing.
    assertEquals(emptyList<Any>(), formatter.importElements(GoFile("package main\n\nfunc main() {}\n")))
  }

  @Test
  fun `Go parts are made once and bound to what the supporter gives`() {
    val supporter = supporter()
    // FullLineServiceScope is a data class, so the equality below holds when the fixer's scope
    // function builds a scope for this same project object.
    val project = object : Project {}
    val importFixer = supporter.importFixer as GoImportFixer
    assertEquals(FullLineServiceScope.fullLineProjectScope(project), importFixer.projectScope(project))
    // The enricher holds the very string literal supporter object that the supporter exposes, not
    // an equal copy.
    assertSame(supporter.stringLiteralSupporter, (supporter.suggestionEnricher as GoSuggestionEnricher).stringLiteralSupporter)
    assertInstanceOf(GoMultilineSupporter::class.java, supporter.multilineSupporter)
    // Reading importFixer a second time gives the same object, so it is not created anew on each
    // access.
    assertSame(importFixer, supporter.importFixer)
  }

  @Test
  fun `model refreshes on startup only in GoLand`() {
    // The property is global to the JVM; the finally block clears it so later tests see no prefix,
    // even when an assertion fails.
    try {
      System.setProperty("idea.platform.prefix", "GoLand")
      // A new supporter is built after each property change, so the result reflects the property
      // whether it is read at construction or on access.
      assertTrue(supporter().shouldRefreshModelOnStartup)
      System.setProperty("idea.platform.prefix", "idea")
      assertFalse(supporter().shouldRefreshModelOnStartup)
    } finally {
      System.clearProperty("idea.platform.prefix")
    }
  }

  @Test
  fun `release 2025_2 runs the FIM filter model V2 group`() {
    // single fails if connect returns zero releases or more than one.
    val release = (registered("experimentConnector") as FullLineExperimentConnector).connect("go").single()
    assertEquals("2025.2", release.version)
    assertFalse(release.enabled)
    assertEquals(1.0, release.userFraction)
    assertEquals(listOf(CommonExperiments.DefaultControl, GoExperiments.FullLineGoFimSkipLines5FilterModelV2), release.groups)

    val supporter = supporter()
    // The group's setup functions change this supporter's settings in place, and the checks below
    // read the changed values.
    with(GoExperiments.FullLineGoFimSkipLines5FilterModelV2) {
      supporter.defaultModelSettings.modelSettingsSetup()
      supporter.defaultLanguageSettings.languageSettingsSetup()
    }
    // The setup moved the bundle from 0.1.39 to 0.1.42, turned FIM on and set 5 lines to skip,
    // where the default skips 0.
    assertEquals("0.1.42-native-llama-bundle", supporter.defaultModelSettings.nativeLLaMAVersion)
    assertTrue(supporter.defaultModelSettings.fimModel)
    assertEquals(5, supporter.defaultModelSettings.fimSettings.nLinesToSkip)
    // The provider is read after the setup, so the service follows the filter model state that was
    // changed in place.
    assertInstanceOf(GoInlineFilterModelProviderV2::class.java, supporter.provider())
    assertTrue(GoExperiments.entries.all { it.targetLanguageId == "go" })
    // Any duplicate id would shrink the set below the entry count.
    assertEquals(GoExperiments.entries.size, GoExperiments.entries.map { it.id }.toSet().size)
  }
}
