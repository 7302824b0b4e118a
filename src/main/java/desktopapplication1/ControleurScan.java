/*
 * Logs scan entries without repeats by appending each accepted line to the file named baseName and
 * overwriting a side file with that same line. gererNouvelEntree compares each new line with the
 * side file's content to decide whether to append. Every path goes through Phi.chemin before any
 * file access.
 */
package desktopapplication1;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;

public class ControleurScan {
    private String baseName ="";
    private String filePath =".W.csv";
    private String separator="";
    ControleurScan(String baseName,String separator){
        this.baseName=baseName;
        // The side file name is the base name plus ".W.csv", so a base of "scan" gives
        // "scan.W.csv".
        filePath=this.baseName+filePath;
        this.separator=separator;
    }
    public   void ajouterEntreeEnFin(String entree) {
        String ficFinScan=baseName;
        ajouterTexteEnFinDeFichier(ficFinScan, entree+"\n");
    }
    /**
     * The entry must have at least 14 characters and at least three fields after splitting.
     * Otherwise substring or the array index throws. separator is used as a regular expression by
     * String.split.
     */
    public   void gererNouvelEntree(String entreeLs) {
        String path=filePath;
        String debut ,uuid;
        debut=entreeLs.substring(0, 14);
        String [] tabTuples=entreeLs.split(separator);
        uuid=tabTuples[2];
        if(fichier_existe(path)) { 
            String entreeFile= fichier2UntexteString(path);
            String [] tabTuplesEnFic=entreeFile.split(separator);
            String debutFic="";
            String uuidFic="";
            uuidFic=tabTuplesEnFic[2];
            debutFic=entreeFile.substring(0,14);
            // The line is skipped only when the stored line has the same 14-character prefix and
            // the same third field. If the prefix matches but the third field differs, or the
            // prefix differs, or no side file exists, the line is appended and becomes the new
            // stored line.
            if(debutFic.contentEquals(debut)) { //même début d'enregistrement que la dernière entrée
                if(! uuidFic.contentEquals(uuid)) {
                    ajouterEntreeEnFin(entreeLs); 
                    creer_fichier(path,entreeLs); 
                }
                return; 
            }
        }
        ajouterEntreeEnFin(entreeLs); //1ère entrée
        creer_fichier(path, entreeLs);
    }
    
    public   void creer_fichier(String fileName,String content) {
        FileWriter fw = null;
        BufferedWriter bw = null ;
        try {
        	  // FileWriter without the append flag truncates, so the side file always holds only
        	  // the last content written.
        	  fw = new FileWriter(Phi.chemin(fileName));
        	  bw = new BufferedWriter(fw);
        	  bw.write(content);
   
        } catch (IOException e) {
        	e.printStackTrace();
        }
        
        finally {
        	try {
            if (bw != null) {
                bw.flush();
                bw.close();
                fw.close();
            }
        	} catch (IOException e) {
            	e.printStackTrace();
            }
        }

    }
    
    public   Boolean fichier_existe(String 	fileName) {
        File file = new File(Phi.chemin(fileName));
        // isFile is false for a directory, so a directory of that name counts as absent.
        Boolean bool = file.isFile();  
        return(bool);
    }

    public Boolean fichier_inexistant(String 	fileName) {
        File file = new File(Phi.chemin(fileName));
        Boolean bool = file.isFile();  
        return(! bool);
    }

    public   void ajouterTexteEnFinDeFichier(String cheminFichier,String texte) {
        FileWriter fichier = null;
        try {
            // Ouverture du fichier de maniere a pouvoir ajouter du texte a la fin
            fichier = new FileWriter(Phi.chemin(cheminFichier), true);

            // Ecriture du texte dans le fichier
            fichier.write(texte);
   
        } catch (IOException e) {
        	e.printStackTrace();
        }
        
        finally {
        	try {
        		 if (fichier != null) {
                     fichier.close();
               }
        	} catch (IOException e) {
            	e.printStackTrace();
            }
        }
    }
    
    public   String fichier2UntexteString(String fileName) {
        // Returns null when the file is absent or reading fails. Otherwise it returns the whole
        // content, one char per byte read.
        if(fichier_inexistant(fileName)) {
            return(null);
        }
        try {
            BufferedInputStream bis = null;
            bis = new BufferedInputStream(new FileInputStream(Phi.chemin(fileName)));
            StringWriter writer = new StringWriter();
            int read = -1 ;
            while ((read = bis.read()) != -1 ) {
                writer.write((char) read);
            }
            writer.flush();
            writer.close();
            bis.close(); 
            return(writer.toString());
        }  
        catch (IOException e) { 
            e.printStackTrace();
            return(null);
        }
    }    
    


}
