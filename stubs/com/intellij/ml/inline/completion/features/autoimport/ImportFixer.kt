// Stand-in for the inline completion plug-in's import fixer.
package com.intellij.ml.inline.completion.features.autoimport

interface ImportFixer
