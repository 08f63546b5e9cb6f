package repository

/** Writes to the question table; the one implementation is p.CollectDataSourceImpl. */
interface CollectDataSource {
    /**
     * Null arguments clear the stored answer and result.
     */
    fun updateQuestionResult(id: Int, myanswer: String?, result: Int?)
}
