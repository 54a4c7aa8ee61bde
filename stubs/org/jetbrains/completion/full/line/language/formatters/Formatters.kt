// Stand-in for the full line plug-in's formatters.
package org.jetbrains.completion.full.line.language.formatters

import org.jetbrains.completion.full.line.language.CodeFormatter

interface TextFormatter

abstract class DefaultCodeFormatter : CodeFormatter
