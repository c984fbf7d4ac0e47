package notice

/** The banner that a Pudding notice shows (icon and title). */
typealias NoticeView = com.zcy.pudding.Choco
