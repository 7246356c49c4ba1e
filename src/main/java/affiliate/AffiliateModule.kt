/*
 * Keeps an Android Context passed in at construction and declares nothing else.
 */
package affiliate

import android.content.Context

class AffiliateModule(private val context: Context)
