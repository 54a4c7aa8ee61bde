// Does the host's part: creates the Go support registered in the module descriptor and prints what it hands over.
package example

import com.goide.psi.GoFile
import com.intellij.ml.inline.completion.impl.relevance.FilterModelService
import org.jetbrains.completion.full.line.experiments.FullLineExperimentConnector
import org.jetbrains.completion.full.line.language.formatters.TextFormatter
import org.jetbrains.completion.full.line.language.supporters.BaseFullLineLanguageSupporter
import org.xml.sax.InputSource
import java.io.File
import javax.xml.xpath.XPathFactory

/**
 * Reads /META-INF/plugin.xml from the classpath root, finds the element named by extension whose
 * language attribute is go, and builds its implementationClass through a no-argument constructor.
 * Each call therefore returns a new instance, and the caller casts the Any to the type it expects.
 */
fun registered(extension: String): Any {
  val descriptor = InputSource(BaseFullLineLanguageSupporter::class.java.getResourceAsStream("/META-INF/plugin.xml"))
  // Evaluated as a string, the XPath result is the attribute of the first matching element in
  // document order, for example the implementationClass of the first languageSupporter element
  // with language go.
  val implementation = XPathFactory.newInstance().newXPath().evaluate("//$extension[@language='go']/@implementationClass", descriptor)
  return Class.forName(implementation).getDeclaredConstructor().newInstance()
}

fun main(args: Array<String>) {
  val supporter = registered("languageSupporter") as BaseFullLineLanguageSupporter
  with(supporter) {
    println("defaults: $defaultModelSettings, $defaultLanguageSettings")
    println("shown in settings: $showInSettings, lang state: $langState, refresh on startup: $shouldRefreshModelOnStartup")
    // filterModelService is typed as RelevanceModelService, so the cast is needed to reach
    // modelProvider. Which provider class comes out follows the supporter's filter model state.
    println("filter model provider: ${(filterModelService as FilterModelService).modelProvider::class.simpleName}")
    println("handed over: ${listOf(importFixer, suggestionEnricher, multilineSupporter).map { it::class.simpleName }}")
  }
  val formatter = supporter.formatterFactory(object : TextFormatter {})
  for (path in args) {
    println("imports of $path: ${formatter.importElements(GoFile(File(path).readText())).map { it.text }}")
  }
  for (release in (registered("experimentConnector") as FullLineExperimentConnector).connect("go")) {
    println("release ${release.version}: enabled ${release.enabled}, user fraction ${release.userFraction}")
    for (group in release.groups) {
      // A fresh supporter is built for each group because setup changes the default settings in
      // place, and one group's changes must not carry into the next group or into the values
      // printed above.
      val fresh = registered("languageSupporter") as BaseFullLineLanguageSupporter
      // modelSettingsSetup and languageSettingsSetup are member extensions of FullLineExperiment,
      // so they resolve only with the group in scope as dispatch receiver.
      with(group) {
        fresh.defaultModelSettings.modelSettingsSetup()
        fresh.defaultLanguageSettings.languageSettingsSetup()
      }
      println("  group ${group.id} $group: ${fresh.defaultModelSettings}, ${fresh.defaultLanguageSettings}")
    }
  }
}
