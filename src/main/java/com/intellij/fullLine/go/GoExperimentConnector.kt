/*
 * Declares the Go experiment setup as one release block that splits users between the default
 * control group and the FullLineGoFimSkipLines5FilterModelV2 variant.
 */
package com.intellij.fullLine.go

import org.jetbrains.completion.full.line.experiments.CommonExperiments
import org.jetbrains.completion.full.line.experiments.FullLineExperimentConnector
import org.jetbrains.completion.full.line.experiments.RawFullLineExperimentData
import org.jetbrains.completion.full.line.experiments.experiments
import org.jetbrains.completion.full.line.experiments.release

class GoExperimentConnector : FullLineExperimentConnector {
  override fun connect(languageId: String): List<RawFullLineExperimentData> = experiments(languageId) {
    release(version = "2025.2") {
      // The release is declared with enabled set to false; userFraction 1.0 and the two groups are
      // given alongside it.
      enabled = false
      userFraction = 1.0
      groups = listOf(
        CommonExperiments.DefaultControl,
        GoExperiments.FullLineGoFimSkipLines5FilterModelV2
      )
    }
  }
}
