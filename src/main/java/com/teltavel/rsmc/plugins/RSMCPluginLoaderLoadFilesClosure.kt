package com.teltavel.rsmc.plugins

import java.io.File
import java.io.FileFilter

// Each plugin is a folder
internal object RSMCPluginLoaderLoadFilesClosure : FileFilter {
    override fun accept(file: File): Boolean {
        // Plain files at the top of the plugin folder are ignored.
        return file.isDirectory
    }
}
