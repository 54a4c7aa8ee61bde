// Stand-in for the full line plug-in's language settings and code formatter.
package org.jetbrains.completion.full.line.language

import com.intellij.lang.Language
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import org.jetbrains.completion.full.line.language.formatters.TextFormatter

interface CodeFormatter {
  val textFormatter: TextFormatter

  fun importElements(file: PsiFile): List<ImportElement>

  fun List<PsiElement>.asImportElements() = map { ImportElement(it.text) }

  data class ImportElement(val text: String)
}

data class ModelSettings(
  val targetLanguage: Language,
  var nativeLLaMAVersion: String,
  var ragEnabled: Boolean,
  var ragSettings: RAGSettings,
  var fimModel: Boolean = false,
  val fimSettings: FimSettings = FimSettings(),
)

data class FimSettings(var nLinesToSkip: Int = 0)

data class RAGSettings(val enabled: Boolean, val useInFim: Boolean)

data class LangState(val enabled: Boolean)
