/*
 * Supplies the view model type that the onboarding base fragment is parameterized with.
 */
package app.guide

import base.BaseViewModel

class GuideDefaultFragment : BaseViewModel()
