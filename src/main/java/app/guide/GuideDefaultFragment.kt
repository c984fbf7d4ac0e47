package app.guide

import app.base.BaseViewModel

class GuideDefaultFragment : BaseViewModel()
