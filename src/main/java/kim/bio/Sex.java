package kim.bio;

/**
 * Interface for assigning sex of Identifications.
 * <B>Possible values:</B>
 * <UL>
 * <LI>MALE</LI>
 * <LI>FEMALE</LI>
 * <LI>PSEUDOMALE</LI>
 * <LI>PSEUDOFEMALE</LI>
 * <LI>ASEX</LI>
 * <LI>INTERSEX</LI>
 * <LI>UNASIGNED</LI>
 * </UL>
 */
public interface Sex {
	
  /**
   * Sex of Identification: Male.
   */
  public final static int MALE = 1;
  /**
   * Sex of Identification: Female.
   */
  public final static int FEMALE = 2;
  /**
   * Sex of Identification: PseudoMale.
   */
  public final static int PSEUDOMALE = 3;
  /**
   * Sex of Identification: PseudoFemale.
   */
  public final static int PSEUDOFEMALE = 4;
  /**
   * Sex of Identification: Asex.
   */
  public final static int ASEX = 0;
  /**
   * Sex of Identification: Intersex.
   */
  public final static int INTERSEX = 5;
  /**
   * Sex of Identification: Unassigned.
   */
  public final static int UNASIGNED = -1;
  /**
   * Labels of the different assignments.
   */
  public final static String[] names = {"Asex", "Male", "Female", "PseudoMale", "PseudoFemale", "Intersex"};

}
