/*
 * Holds an appearance manager privately and declares nothing else.
 */
package usecase

import appearance.AppearanceManager

class AppearanceUseCase(private val appearanceManager: AppearanceManager)
