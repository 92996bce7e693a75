/*
 * Declares an empty singleton object, ADConst, in the ad package, with no members.
 */
package com.bralalor.ad

object ADConst
