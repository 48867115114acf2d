package com.tortevex.ads

import javax.inject.Inject

/** Created by its injection factory; the ad SDK needs no set-up call in this build. */
class AdsInitializer @Inject constructor()
