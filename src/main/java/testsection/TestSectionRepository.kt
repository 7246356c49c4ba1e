/*
 * Passes the test-user flag straight through to its data source.
 */
package testsection

class TestSectionRepository(private val dataSource: TestSectionDataSource) {

    fun isTestUser(): Boolean = dataSource.isTestUser()

    fun setTestUser(value: Boolean) = dataSource.setTestUser(value)
}
