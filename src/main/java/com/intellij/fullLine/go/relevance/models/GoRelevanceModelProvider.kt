/*
 * Abstract Go base of concrete relevance model providers, adding nothing itself.
 */
package com.intellij.fullLine.go.relevance.models

import com.intellij.ml.inline.completion.impl.relevance.RelevanceModelProvider

abstract class GoRelevanceModelProvider : RelevanceModelProvider
