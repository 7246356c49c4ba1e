package com.dordenex.app.core.presentstion.fragment

/**
 * Empty marker interface; the parent-fragment search stops at the first fragment implementing it.
 */
interface SharedViewModelOwner{
}
