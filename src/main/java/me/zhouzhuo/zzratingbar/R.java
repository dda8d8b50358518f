package me.zhouzhuo.zzratingbar;

/**
 * 资源id
 */
public final class R {
  private R() {
  }

  /**
   * 属性查找类
   */
  public static final class attr {
    private attr() {
    }

    public static final int zrb_checked_star_res = 2130904510;
    public static final int zrb_click_enable = 2130904511;
    public static final int zrb_horizontal_spacing = 2130904512;
    public static final int zrb_normal_star_res = 2130904513;
    public static final int zrb_rating = 2130904514;
    public static final int zrb_star_count = 2130904515;
    public static final int zrb_star_dimension = 2130904516;
  }

  /**
   * 样式查找类
   */
  public static final class styleable {
    private styleable() {

    }

    public static final int[] ZzRatingBar =
        new int[] { 2130904510, 2130904511, 2130904512, 2130904513, 2130904514, 2130904515,
            2130904516 };

    public static final int ZzRatingBar_zrb_checked_star_res = 0;
    public static final int ZzRatingBar_zrb_click_enable = 1;
    public static final int ZzRatingBar_zrb_horizontal_spacing = 2;
    public static final int ZzRatingBar_zrb_normal_star_res = 3;
    public static final int ZzRatingBar_zrb_rating = 4;
    public static final int ZzRatingBar_zrb_star_count = 5;
    public static final int ZzRatingBar_zrb_star_dimension = 6;
  }

  /**
   * 可绘制资源id
   */
  public static final class drawable {
    private drawable() {
    }

    public static final int default_star_checked = 2131165288;
    public static final int default_star_normal = 2131165289;
  }

  /**
   * 字符串资源id
   */
  public static final class string {
    private string() {

    }

    public static final int app_name = 2131755068;
  }
}
