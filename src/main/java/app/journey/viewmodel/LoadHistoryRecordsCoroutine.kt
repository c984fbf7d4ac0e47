package app.journey.viewmodel

/**
 * 从数据库加载每个关卡的记录，并设置到 recordsLiveData 中。
 */
internal class LoadHistoryRecordsCoroutine(
    private val viewModel: JourneyDetailViewModel,
    private val journeyId: Long
) {
    suspend fun run() {
        viewModel.buildDayList(journeyId)
    }
}
