/*
 * Plants LogBufferTree after the base's onCreate, so Timber log calls from then on reach it.
 */
package ru.dravitia.mobile

import app.di.InjectedApplicationBase
import logging.LogBufferTree
import timber.log.Timber

/**
 * The application: its base builds the dependency graph; log lines of the app go to the crash
 * log through LogBufferTree.
 */
class QugoApplication : InjectedApplicationBase() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(LogBufferTree())
    }
}
