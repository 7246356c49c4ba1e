/*
 * One-method contract; implementers supply markUpgraded.
 */
package download

interface DownloadControl {
    fun markUpgraded()
}
