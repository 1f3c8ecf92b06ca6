-- Esquema de la aplicación PSS para MariaDB/MySQL: base de datos jbossews, sus tablas,
-- la vista vw_news, los datos iniciales y la cuenta pss que usa hibernate.cfg.xml.
-- Se carga como root: mariadb -u root < src/main/resources/schema.sql (borra los datos anteriores).

DROP DATABASE IF EXISTS jbossews;
CREATE DATABASE jbossews DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'pss'@'localhost' IDENTIFIED BY 'pss';
CREATE USER IF NOT EXISTS 'pss'@'127.0.0.1' IDENTIFIED BY 'pss';
GRANT ALL PRIVILEGES ON jbossews.* TO 'pss'@'localhost';
GRANT ALL PRIVILEGES ON jbossews.* TO 'pss'@'127.0.0.1';
USE jbossews;

CREATE TABLE user (
  ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_name VARCHAR(45) NOT NULL UNIQUE,
  password VARCHAR(100) NOT NULL
);

CREATE TABLE technician (
  ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  email VARCHAR(100)
);

CREATE TABLE coordinator (
  ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(100),
  email VARCHAR(100)
);

CREATE TABLE company (
  ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(100)
);

CREATE TABLE contractor (
  ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  company_ID INT,
  FOREIGN KEY (company_ID) REFERENCES company (ID)
);

CREATE TABLE site_manager (
  ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  company_ID INT,
  name VARCHAR(100),
  nif VARCHAR(20),
  email VARCHAR(100),
  telephone VARCHAR(20),
  FOREIGN KEY (company_ID) REFERENCES company (ID)
);

CREATE TABLE status (
  ID INT NOT NULL PRIMARY KEY,
  name VARCHAR(20)
);

CREATE TABLE news (
  ID INT NOT NULL PRIMARY KEY,
  description VARCHAR(200)
);

CREATE TABLE files (
  ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_ID INT,
  original_name VARCHAR(100),
  system_name VARCHAR(100),
  path VARCHAR(200),
  type_file VARCHAR(50),
  date DATE,
  FOREIGN KEY (user_ID) REFERENCES user (ID)
);

CREATE TABLE project (
  ID VARCHAR(8) NOT NULL PRIMARY KEY,
  contractor_ID INT,
  site_manager_ID INT,
  coordinator_ID INT,
  technician_ID INT,
  date_start DATETIME,
  title VARCHAR(100),
  road VARCHAR(45),
  PK VARCHAR(45),
  months INT,
  budget FLOAT,
  created DATETIME,
  data_close DATE,
  close_comments VARCHAR(1500),
  FOREIGN KEY (contractor_ID) REFERENCES contractor (ID),
  FOREIGN KEY (site_manager_ID) REFERENCES site_manager (ID),
  FOREIGN KEY (coordinator_ID) REFERENCES coordinator (ID),
  FOREIGN KEY (technician_ID) REFERENCES technician (ID)
);

CREATE TABLE documents (
  project_ID VARCHAR(8) NOT NULL PRIMARY KEY,
  previous_advise INT,
  tc2 INT,
  epis INT,
  pss INT,
  opening_workplace INT,
  incidents_book INT,
  subcontracting_book INT,
  work_plan INT,
  itv INT,
  hospitals INT,
  other1 INT,
  other2 INT,
  FOREIGN KEY (project_ID) REFERENCES project (ID),
  FOREIGN KEY (previous_advise) REFERENCES files (ID),
  FOREIGN KEY (tc2) REFERENCES files (ID),
  FOREIGN KEY (epis) REFERENCES files (ID),
  FOREIGN KEY (pss) REFERENCES files (ID),
  FOREIGN KEY (opening_workplace) REFERENCES files (ID),
  FOREIGN KEY (incidents_book) REFERENCES files (ID),
  FOREIGN KEY (subcontracting_book) REFERENCES files (ID),
  FOREIGN KEY (work_plan) REFERENCES files (ID),
  FOREIGN KEY (itv) REFERENCES files (ID),
  FOREIGN KEY (hospitals) REFERENCES files (ID),
  FOREIGN KEY (other1) REFERENCES files (ID),
  FOREIGN KEY (other2) REFERENCES files (ID)
);

-- date_news forma parte de la clave: una obra recibe la noticia 3 una vez por cada visita enviada
CREATE TABLE project_has_news (
  project_ID VARCHAR(8) NOT NULL,
  news_ID INT NOT NULL,
  date_news DATETIME(3) NOT NULL,
  PRIMARY KEY (project_ID, news_ID, date_news),
  FOREIGN KEY (project_ID) REFERENCES project (ID),
  FOREIGN KEY (news_ID) REFERENCES news (ID)
);

CREATE TABLE control_visit (
  Project_ID VARCHAR(8) NOT NULL,
  date DATETIME NOT NULL,
  report TEXT,
  sent TINYINT(1) DEFAULT 0,
  image1 INT,
  image2 INT,
  image3 INT,
  image4 INT,
  image5 INT,
  image6 INT,
  PRIMARY KEY (Project_ID, date),
  FOREIGN KEY (Project_ID) REFERENCES project (ID),
  FOREIGN KEY (image1) REFERENCES files (ID),
  FOREIGN KEY (image2) REFERENCES files (ID),
  FOREIGN KEY (image3) REFERENCES files (ID),
  FOREIGN KEY (image4) REFERENCES files (ID),
  FOREIGN KEY (image5) REFERENCES files (ID),
  FOREIGN KEY (image6) REFERENCES files (ID)
);

CREATE TABLE visit_epis (
  Project_ID VARCHAR(8) NOT NULL,
  date DATETIME NOT NULL,
  status_ID INT NOT NULL,
  image1 INT,
  image2 INT,
  helmet TINYINT(1),
  face_shield TINYINT(1),
  harness TINYINT(1),
  reflective_jacket TINYINT(1),
  glasses TINYINT(1),
  boots TINYINT(1),
  earmuffs TINYINT(1),
  gloves TINYINT(1),
  mask TINYINT(1),
  cap TINYINT(1),
  comments VARCHAR(1000),
  PRIMARY KEY (Project_ID, date),
  FOREIGN KEY (Project_ID, date) REFERENCES control_visit (Project_ID, date),
  FOREIGN KEY (status_ID) REFERENCES status (ID),
  FOREIGN KEY (image1) REFERENCES files (ID),
  FOREIGN KEY (image2) REFERENCES files (ID)
);

CREATE TABLE visit_epcs (
  Project_ID VARCHAR(8) NOT NULL,
  date DATETIME NOT NULL,
  status_ID INT NOT NULL,
  image1 INT,
  image2 INT,
  first_aid_kit TINYINT(1),
  handrail TINYINT(1),
  safety_nets TINYINT(1),
  lifeline TINYINT(1),
  CO2_extinguishers TINYINT(1),
  water_extinguishers TINYINT(1),
  powder_extinguishers TINYINT(1),
  comments VARCHAR(1000) NOT NULL,
  PRIMARY KEY (Project_ID, date),
  FOREIGN KEY (Project_ID, date) REFERENCES control_visit (Project_ID, date),
  FOREIGN KEY (status_ID) REFERENCES status (ID),
  FOREIGN KEY (image1) REFERENCES files (ID),
  FOREIGN KEY (image2) REFERENCES files (ID)
);

CREATE TABLE visit_signage (
  project_ID VARCHAR(8) NOT NULL,
  date DATETIME NOT NULL,
  status_ID INT NOT NULL,
  image1 INT,
  image2 INT,
  road_way INT,
  fix TINYINT(1),
  mobile TINYINT(1),
  cones TINYINT(1),
  semaphore TINYINT(1),
  speed_bumps TINYINT(1),
  traffic_controller TINYINT(1),
  TP3 TINYINT(1),
  TP15 TINYINT(1),
  TP15a TINYINT(1),
  TP15b TINYINT(1),
  TP17 TINYINT(1),
  TP17a TINYINT(1),
  TP17b TINYINT(1),
  TP18 TINYINT(1),
  TP19 TINYINT(1),
  TP25 TINYINT(1),
  TP28 TINYINT(1),
  TP30 TINYINT(1),
  TP50 TINYINT(1),
  TR301 TINYINT(1),
  TR302 TINYINT(1),
  TR303 TINYINT(1),
  TR305 TINYINT(1),
  comments VARCHAR(1000) NOT NULL,
  PRIMARY KEY (project_ID, date),
  FOREIGN KEY (project_ID, date) REFERENCES control_visit (Project_ID, date),
  FOREIGN KEY (status_ID) REFERENCES status (ID),
  FOREIGN KEY (image1) REFERENCES files (ID),
  FOREIGN KEY (image2) REFERENCES files (ID)
);

CREATE VIEW vw_news AS
  SELECT phn.date_news, phn.project_ID, p.title, n.description
  FROM project_has_news phn
  JOIN project p ON p.ID = phn.project_ID
  JOIN news n ON n.ID = phn.news_ID;

INSERT INTO news (ID, description) VALUES
  (1, 'Nueva obra'),
  (3, 'Visita de control enviada'),
  (4, 'Obra cerrada');

INSERT INTO status (ID, name) VALUES
  (1, 'Pendiente'),
  (2, 'Correcto'),
  (3, 'Deficiente');

INSERT INTO coordinator (ID, name, email) VALUES
  (1, 'Ana García', 'ana.garcia@pss.example'),
  (2, 'Luis Pérez', 'luis.perez@pss.example');

INSERT INTO company (ID, name) VALUES
  (1, 'Construcciones Norte S.L.'),
  (2, 'Obras y Viales S.A.');

INSERT INTO contractor (ID, company_ID) VALUES
  (1, 1),
  (2, 2);

-- El usuario 1 es también el técnico 1: DoNewProjectAction pasa el id del usuario como técnico
-- Contraseña 'tecnico', guardada como UserDao.mergePass: sal y hash PBKDF2 en Base64
INSERT INTO user (ID, user_name, password) VALUES (1, 'tecnico', '1tqRHDhuzkNh5iS8/HmELw==:5uER6vLY8k6FiEBqOVVentN0u86N/jMymSlRdCfgLHQ=');
INSERT INTO technician (ID, email) VALUES (1, 'tecnico@pss.example');
