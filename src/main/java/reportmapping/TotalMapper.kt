/*
 * Maps a total response to TotalResult and throws BadDataResponseException when total is null,
 * rather than using a default.
 */
package reportmapping

import com.dordenex.core.common.exeption.BadDataResponseException
import reportmodel.TotalResult
import reportresponse.TotalResponse

internal fun TotalResponse.toTotalResult(): TotalResult = TotalResult(
    total = total ?: throw BadDataResponseException()
)
