/*
 * Builds GMA-domain ad errors from an ErrorCode, an optional message and extra arguments, all
 * handed to BaseAdException. Each static factory fixes the code for one kind of failure. Where an
 * AdConfig is given, the factory passes the config's placement id and query id, followed by the
 * message, as the arguments.
 */
package com.gl.unityadsdk;

public class GmaAdError extends BaseAdException {

  public GmaAdError(ErrorCode code, Object... arguments) {
    // With no message, null is passed, so the base class gets only the code and the arguments.
    super(code, null, arguments);
  }

  /**
   * 错误码+message
   *
   * @param code 错误码
   * @param message 错误信息
   * @param arguments 附加参数
   */
  public GmaAdError(ErrorCode code, String message, Object... arguments) {
    super(code, message, arguments);
  }

  @Override
  public String getDomain() {
    return "GMA";
  }

  public static GmaAdError loadError(AdConfig adConfig, String message) {
    return new GmaAdError(
        ErrorCode.INTERNAL_LOAD_ERROR, message, adConfig.getPlacementId(), adConfig.getQueryId(), message);
  }

  public static GmaAdError showError(AdConfig adConfig, String message) {
    return new GmaAdError(
        ErrorCode.INTERNAL_SHOW_ERROR, message, adConfig.getPlacementId(), adConfig.getQueryId(), message);
  }

  public static GmaAdError signalsError(String message) {
    // The message is the only argument here, since no placement is known for a signals failure.
    return new GmaAdError(ErrorCode.INTERNAL_SIGNALS_ERROR, message, message);
  }

  public static GmaAdError unsupportedError(String message) {
    return new GmaAdError(ErrorCode.SCAR_UNSUPPORTED, message);
  }

  public static GmaAdError notLoadedError(AdConfig config) {
    // For placement "home" this reads "Cannot show ad that is not loaded for placement home".
    String message = String.format("Cannot show ad that is not loaded for placement %s", config.getPlacementId());

    return new GmaAdError(ErrorCode.AD_NOT_LOADED_ERROR, message, config.getPlacementId(), config.getQueryId(), message);
  }

  public static GmaAdError missingQueryError(AdConfig config) {
    String message = String.format("Missing queryInfoMetadata for ad %s", config.getPlacementId());

    return new GmaAdError(ErrorCode.QUERY_NOT_FOUND_ERROR, message, config.getPlacementId(), config.getQueryId(), message);
  }

  public static GmaAdError noAdError(String placementId, String adSourceName, String message) {
    // Here the second argument is the ad source name, where the other factories pass the query id.
    return new GmaAdError(ErrorCode.NO_AD_ERROR, message, placementId,adSourceName, message);
  }
}
