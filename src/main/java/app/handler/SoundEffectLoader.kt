/*
 * Marks which shared template is selected and publishes all templates to the view model's
 * soundEffects LiveData.
 */
package app.handler

import habittracker.todolist.tickit.daily.planner.habitmaterial.PellaVoUtils

class SoundEffectLoader(private val viewModel: SoundEffectViewModel,
                        private val defaultEffectId: Int) {
    fun load() {
        val templates = PellaVoUtils.habitTemplatesById
        for (item in templates) {
            // Flags change in place on the shared entries; when no key equals defaultEffectId,
            // none is selected.
            item.value.selected = item.key == defaultEffectId
        }
        viewModel.soundEffects.postValue(templates.values.toList())
    }
}
