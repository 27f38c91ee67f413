/*
 * One shared log4j logger named "rsmc", created when this file's class is first loaded.
 */
package com.teltavel.rsmc

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

val LOGGER: Logger = LogManager.getLogger("rsmc")
