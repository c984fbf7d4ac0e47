package app.journey.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 从数据库加载每个关卡的记录，并设置到 recordsLiveData 中。
 */
internal class LoadHistoryRecordsCoroutine(
    private val journeyId: Long,
    private val viewModel: JourneyDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    // Java callers pass the continuation slot as a trailing argument.
    constructor(journeyId: Long, viewModel: JourneyDetailViewModel, continuation: Any?) : this(journeyId, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.buildDayList(journeyId)
    }
}
