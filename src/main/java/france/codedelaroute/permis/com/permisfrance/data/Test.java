/*
 * Holds one question row as built from a DataHelper cursor: ID, image name, two PROPOTION texts,
 * four labels, the answer text and the explanation. Every field can be set or read. ranswer turns
 * the stored answer text into its separate answer tokens.
 */
package france.codedelaroute.permis.com.permisfrance.data;

public class Test {
    private int ID ;
    private String IDimg ;
    private String p1 ;
    private String p2 ;
    private String Q1;
    private String Q2;
    private String Q3;
    private String Q4;
    private String Answer;
    private  String Explication;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIDimg(String IDimg) {
        this.IDimg = IDimg;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public void setQ1(String q1) {
        Q1 = q1;
    }

    public void setQ2(String q2) {
        Q2 = q2;
    }

    public void setQ3(String q3) {
        Q3 = q3;
    }

    public void setQ4(String q4) {
        Q4 = q4;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setExplication(String explication) {
        Explication = explication;
    }

    public int getID() {
        return ID;
    }

    public String getIDimg() {
        return IDimg;
    }

    public String getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }

    public String getQ1() {
        return Q1;
    }

    public String getQ2() {
        return Q2;
    }

    public String getQ3() {
        return Q3;
    }

    public String getQ4() {
        return Q4;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getExplication() {
        return Explication;
    }
    /**
     * The answer text is split at ":", and element 1 is trimmed and split on "-". For example,
     * "Réponse : A-C" becomes ["A", "C"]. The text needs at least one ":" for element 1 to exist.
     */
    public String[] ranswer(){
        String[] aw= Answer.split(":")[1].trim().split("-");
        return aw;
    }

    /**
     * The parameter order matches the projection order in DataHelper: ID, IMAGE, PROPOTION,
     * PROPOTION2, LABELL1 to LABELL4, Answer, Expliqation.
     */
    public Test(int ID, String IDimg, String p1, String p2, String q1, String q2, String q3, String q4, String answer, String explication) {
        this.ID = ID;
        this.IDimg = IDimg;
        this.p1 = p1;
        this.p2 = p2;
        Q1 = q1;
        Q2 = q2;
        Q3 = q3;
        Q4 = q4;
        Answer = answer;
        Explication = explication;
    }
}
