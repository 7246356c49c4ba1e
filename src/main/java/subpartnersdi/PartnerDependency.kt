package subpartnersdi

import androidx.lifecycle.ViewModelProvider

/** What the sub-partners screen builds its view model with. */
class PartnerDependency(val viewModelFactory: ViewModelProvider.Factory)
