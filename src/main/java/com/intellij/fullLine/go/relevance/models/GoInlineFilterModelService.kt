/*
 * Chooses the Go relevance provider for inline completion filtering once, at construction, from
 * the given filter model state.
 */
package com.intellij.fullLine.go.relevance.models

import com.intellij.ml.inline.completion.impl.relevance.FilterModelService
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState

class GoInlineFilterModelService(filterModelState: FilterModelState) : FilterModelService() {

  override val modelProvider: GoRelevanceModelProvider = when (filterModelState) {
    // Silent uses the same provider as UseDefault, so only UseVersion2 changes which model is
    // used.
    FilterModelState.UseDefault, FilterModelState.Silent -> GoInlineFilterModelProvider()
    FilterModelState.UseVersion2 -> GoInlineFilterModelProviderV2()
  }
}
