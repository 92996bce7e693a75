/*
 * Subclasses BaseRepository without adding any members, so it carries only inherited behaviour.
 */
package com.bralalor.repository

import com.my365.base.BaseRepository

class VoidRepository : BaseRepository()
