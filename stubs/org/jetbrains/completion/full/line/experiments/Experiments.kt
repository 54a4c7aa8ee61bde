// Stand-in for the full line plug-in's experiments: experiment groups, releases and their builder.
package org.jetbrains.completion.full.line.experiments

import org.jetbrains.completion.full.line.language.ModelSettings
import org.jetbrains.completion.full.line.language.supporters.FullLineLanguageSettings

interface FullLineExperiment {
  val id: Int
  val fullLineEnabled: Boolean
  val targetLanguageId: String?

  fun ModelSettings.modelSettingsSetup() {}

  fun FullLineLanguageSettings.languageSettingsSetup() {}
}

enum class CommonExperiments(override val id: Int, override val fullLineEnabled: Boolean = true) : FullLineExperiment {
  DefaultControl(0);

  override val targetLanguageId: String? = null
}

interface FullLineExperimentConnector {
  fun connect(languageId: String): List<RawFullLineExperimentData>
}

class RawFullLineExperimentData(val version: String) {
  var enabled = true
  var userFraction = 0.0
  var groups: List<FullLineExperiment> = emptyList()
}

fun experiments(languageId: String, block: MutableList<RawFullLineExperimentData>.() -> Unit) =
  mutableListOf<RawFullLineExperimentData>().apply(block).toList()

fun MutableList<RawFullLineExperimentData>.release(version: String, block: RawFullLineExperimentData.() -> Unit) {
  this += RawFullLineExperimentData(version).apply(block)
}
