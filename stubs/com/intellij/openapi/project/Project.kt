// Stand-in for the IDE platform's Project.
package com.intellij.openapi.project

interface Project
