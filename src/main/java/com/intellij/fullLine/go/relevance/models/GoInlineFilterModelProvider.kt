/*
 * Concrete Go relevance model provider, chosen under default and silent states.
 */
package com.intellij.fullLine.go.relevance.models

class GoInlineFilterModelProvider : GoRelevanceModelProvider()
