package app.handler

import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

class SoundEffectLoader(private val viewModel: SoundEffectViewModel,
                        private val defaultEffectId: Int) {
    fun load() {
        val templates = PellaVoUtils.habitTemplatesById
        for (item in templates) {
            item.value.isSelected = item.key == defaultEffectId
        }
        viewModel.soundEffects.value = templates.values.toList()
    }
}
