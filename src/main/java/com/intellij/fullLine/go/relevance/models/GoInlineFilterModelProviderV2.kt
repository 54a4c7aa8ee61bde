/*
 * Concrete Go relevance model provider chosen after the V2 experiment's setup.
 */
package com.intellij.fullLine.go.relevance.models

class GoInlineFilterModelProviderV2 : GoRelevanceModelProvider()
