package features

/**
 * The app's feature repository, handed out by HttpClientProvider.getFeatureRepository(); nothing in
 * this version asks it anything yet.
 */
class FeatureRepository
