// Stand-in for the inline completion plug-in's relevance (filter) model service.
package com.intellij.ml.inline.completion.impl.relevance

enum class FilterModelState { UseDefault, Silent, UseVersion2 }

interface RelevanceModelProvider

interface RelevanceModelService

abstract class FilterModelService : RelevanceModelService {
  abstract val modelProvider: RelevanceModelProvider
}
