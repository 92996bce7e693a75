/*
 * Declares PersonalServiceActivity as an empty class with no members.
 */
package com.bralalor.ui

class PersonalServiceActivity
